package coupondetail

/**
 * A failure on the bonus detail screen, wrapped with its cause so the error report tells it apart.
 */
class CouponDetailException(cause: Throwable) : Throwable(cause)
