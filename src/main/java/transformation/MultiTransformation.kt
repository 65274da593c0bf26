package transformation

/** Glide's chain of bitmap transformations, under the name the image request imports it by. */
typealias MultiTransformation<T> = com.bumptech.glide.load.MultiTransformation<T>
