package app.matisse

/** Names the chat and report screens use for app.picker.ImagePicker (paths picked in the image picker). */
typealias PhotoSelector = app.picker.ImagePicker
typealias PickerResult = app.picker.ImagePicker
