package gb.whatsapp.version.statussaver.statussaver.fragments;

/**
 * Holds no state or behaviour; constructing it has no effect.
 */
class WhatsappRecentImagesFragment$5 {
    WhatsappRecentImagesFragment$5() {
    }
}
