package magicindicator

/* The tab-strip core lives in package pagerindicator; these are the names files import it under. */
typealias AbstractTitleNavigatorAdapter = pagerindicator.AbstractTitleNavigatorAdapter
typealias IPagerIndicator = pagerindicator.IPagerIndicator
typealias IPagerTitleView = pagerindicator.IPagerTitleView
typealias ViewPagerHelper = pagerindicator.ViewPagerHelper
