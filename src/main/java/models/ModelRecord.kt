package models

/** One entry of the launch history (the HistoryModel entity); nothing reads its columns. */
class ModelRecord
