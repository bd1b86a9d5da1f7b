package gb.whatsapp.version.statussaver.statussaver.fragments;

class WhatsappRecentVideosFragmentNew$5 { }
