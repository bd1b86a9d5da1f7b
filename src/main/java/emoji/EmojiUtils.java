package emoji;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

import callbacks.CallbackRegistry;

import java.util.Objects;

import sources.ConfigSource;

import lifecycle.AppLifecycle;

import installer.InstallerResolver;

public final class EmojiUtils implements CallbackRegistry.RegistryCallback, InstallerResolver.InstallerCallback {

    public static final EmojiUtils INSTANCE = new EmojiUtils();


    /**
     * obj must be an AppLifecycle, or the cast throws ClassCastException.
     */
    @Override
    public void notifyReady(Object obj) {
        ((AppLifecycle) obj).onReady();
    }

    @Override
    public String getInstallerSource(Object obj) {
        // obj must be a Context. With no recorded installer, the result is an empty string.
        final Context context = (Context) obj;
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        final String source = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        return source;
    }

    public EmojiUtils() {
    }

    public EmojiUtils(AppLifecycle.AppLifecycleListener appLifecycleListener, ConfigSource configSource) {
    }

    /**
     * capacity only presizes the builder; buildKey(8, "k", 1, "_", 2) gives "k1_2".
     */
    public static String buildKey(int capacity, String prefix, int first, String separator, int second) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Converte os indices 1,2,3,4,5,6,7
     * para os valores armazenados no banco de dados
     * Que são -1,0,1,2,3,4,5
     *
     * @param paeColors 1,2,3,4,5,6,7
     * @return -1,0,1,2,3,4,5
     */
    public static int toneIndex(int paeColors) {//default, light, medium-light, medium, medium-dark, dark
        switch (paeColors) {
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            case 1:
                return -1;
        }
        // Any value outside 1..7 throws. parseSkinTone only returns 2..7, so that pair never
        // yields -1.
        throw new NullPointerException();
    }

    public static int parseSkinTone(String skinTone) {
        // A null name throws NullPointerException.
        Objects.requireNonNull(skinTone);
        int skinToneIndex;
        switch (skinTone) {
            case "medium-light":
                skinToneIndex = 4;
                break;
            case "medium":
                skinToneIndex = 5;
                break;
            case "dark":
                skinToneIndex = 7;
                break;
            case "light":
                skinToneIndex = 3;
                break;
            case "medium-dark":
                skinToneIndex = 6;
                break;
            // Unknown names, including "none", give 2, which toneIndex maps to 0, so hastone stays
            // 0.
            default:
                skinToneIndex = 2;
                break;
        }
        return skinToneIndex;
    }
}//end class
