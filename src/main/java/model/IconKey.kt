/*
 * Glide cache key of an icon, equal when kind and model are equal.
 */
package model

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Glide's cache key of an icon: the [kind] of icon (2 an activity's, 3 an app's) and the [model]
 * it belongs to.
 */
class IconKey(val kind: Int, val model: Any) : Key {

    /**
     * The disk digest is built from toString, so changing toString changes every disk key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(toString().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is IconKey && kind == other.kind && model == other.model

    /**
     * Matches equals: equal kind and model give equal hashes.
     */
    override fun hashCode() = 31 * kind + model.hashCode()

    override fun toString() = "IconKey(kind=$kind, model=$model)"
}
