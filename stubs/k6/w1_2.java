package k6;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.UUID;

/** Stand-in for ExoPlayer (not served), under its renamed name: MediaItem, with the nested
 * configurations and builders the callers construct. */
public final class w1_2 {

    public final i_2 localConfiguration;

    public w1_2(String mediaId, d_2 clipping, i_2 localConfiguration, g_2 liveConfiguration,
            z1_2 mediaMetadata, Object requestMetadata) {
        this.localConfiguration = localConfiguration;
    }

    /** ClippingConfiguration */
    public static class d_2 {
        /** ClippingConfiguration.Builder */
        public static final class a_2 {
            /** buildClippingProperties() */
            public d_2 a() {
                return new d_2();
            }
        }
    }

    /** DrmConfiguration */
    public static final class f_2 {

        public f_2(a_2 builder, Object unused) {
        }

        /** DrmConfiguration.Builder: a scheme, b license URI */
        public static final class a_2 {
            public UUID a;
            public Uri b;

            public a_2(Object unused) {
            }
        }
    }

    /** LiveConfiguration */
    public static final class g_2 {
        /** LiveConfiguration.Builder */
        public static final class a_2 {
            /** build() */
            public g_2 a() {
                return new g_2();
            }
        }
    }

    /** LocalConfiguration (PlaybackProperties) */
    public static final class i_2 {
        public final Uri uri;

        public i_2(Uri uri, String mimeType, f_2 drmConfiguration, Object adsConfiguration, List streamKeys,
                String customCacheKey, ImmutableList<Object> subtitleConfigurations, Object tag, Object unused) {
            this.uri = uri;
        }
    }
}
