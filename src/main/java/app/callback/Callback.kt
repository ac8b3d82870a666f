package app.callback

/** Base marker of the callback interfaces (Notifier and its Listener extend it); declares no members. */
interface Callback
