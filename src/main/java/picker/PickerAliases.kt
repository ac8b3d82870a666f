package picker

/** Names the profile, register, apply and live screens use for app.picker.ImagePicker (paths picked in the image picker). */
typealias ImagePicker = app.picker.ImagePicker
typealias ImagePickerResult = app.picker.ImagePicker
typealias PhotoPicker = app.picker.ImagePicker
typealias PickerResult = app.picker.ImagePicker
