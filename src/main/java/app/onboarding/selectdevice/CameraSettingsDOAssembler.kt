package app.onboarding.selectdevice

/**
 * The camera-settings data-object assembler that the settings repository takes in its
 * constructor. The repository holds it and calls none of its members, so it has none.
 */
class CameraSettingsDOAssembler
