package videocall

/** The call screen's names for the app's TRTC call wrapper and its events (package trtc). */
typealias TrtcManager2 = trtc.TrtcManager2
typealias TrtcEventListener = trtc.TrtcEventListener
