package crosshair

/**
 * 크로스헤일 설정값 데이터 클래스 
 */
public data class CrosshairModifierVO(
  /**
   * 크로스헤일 활성화 여부
   */
  public val isEnabled: Boolean,
  /**
   * 주석 터치 허용 여부
   */
  public val isAnnotationTouchesAllowed: Boolean,
  /**
   * 수평선 노출 여부 
   */
  public val isHorizontalLineVisible: Boolean,
  /**
   * 수직선 노출 여부
   */
  public val isVerticalLineVisible: Boolean,
  /**
   * 크로스헤일 포인트 설정 값
   */
  public val crosshairPointVO: CrosshairPointVO,
  /**
   * 크로스헤일 라인 색상 
   */
  public val color: Int,
  /**
   * 크로스헤일 텍스트 색상 
   */
  public val textColor: Int,
)
