package guide

/** The lottery's "how it works" guide screen. */
internal typealias GuideScreen = lottery.guide2.LotteryGuideFragmentScreen
