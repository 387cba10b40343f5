package store

import app.core2.TaggedWrapper

/** Holds the launch-history repository ([modelManager], a TaggedWrapper of tag 15 around the DAO). */
class ModelStore(val modelManager: TaggedWrapper)
