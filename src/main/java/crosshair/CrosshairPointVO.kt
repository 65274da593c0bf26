package crosshair

/**
 * 크로스헤어 포인트 설정값 데이터 클래스 
 */
public data class CrosshairPointVO(
  /**
   * 크로스헤어 포인트 노출 여부
   */
  public val isVisible: Boolean,
  /**
   * 리소스 백그라운드 값
   * 리소스 id
   */
  public val backgroundRes: Int?,
  /**
   * 리소스 색상 
   */
  public val imageColor: Int,
  /**
   * 리소스 id
   */
  public val imageRes: Int,
  /**
   * 리소스 패딩 값 
   */
  public val padding: Int,
)
