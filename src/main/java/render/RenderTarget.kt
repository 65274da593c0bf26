package render

/**
 * A target that shows a loaded image in a view and may animate between what it showed and the
 * new image (ImageViewTarget).
 */
interface RenderTarget
