package drawable

/** The outcome of one image load; [DrawableResult] is the successful one, carrying the drawable. */
public sealed class LoadResult
