package drawable

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

/** Drawable 결과 */
public data class DrawableResult(
  public val drawable: Drawable,
  public val isSampled: Boolean,
  public val dataSource: DataSource,
) : LoadResult()
