package data

/** Maps one data model to another inside a repository. */
interface Mapper
