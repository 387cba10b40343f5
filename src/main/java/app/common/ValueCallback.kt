package app.common

/** A receiver of one value; the manifest save callback is one. It asks for nothing more. */
interface ValueCallback<T>
