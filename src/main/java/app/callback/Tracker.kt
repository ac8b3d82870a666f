package app.callback

/** Base marker of the tracking callbacks (Marker extends it); declares no members. */
interface Tracker
