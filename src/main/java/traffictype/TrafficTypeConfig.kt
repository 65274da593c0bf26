package traffictype

/** The remote flag for paid (non-organic) traffic, under the name the rate-app policy's factory uses. */
typealias TrafficTypeConfig = lottery.flags.LotteryFeatureGate
