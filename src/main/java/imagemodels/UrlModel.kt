package imagemodels

/** An image address Glide loads through the app's OkHttp client. */
typealias UrlModel = com.bumptech.glide.load.model.GlideUrl
