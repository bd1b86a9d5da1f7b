/*
 * Sets up one WebView from the layout and loads a single fixed page in it, with JavaScript and DOM
 * storage turned on and a desktop user agent sent.
 */
package gb.whatsapp.version.statussaver.whatsweb;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import gb.whatsapp.version.statussaver.R;

/** WhatsApp Web in a WebView, opened from the home screen's WhatsApp Web card. */
public class WebviewActivity extends AppCompatActivity {

    /** WhatsApp Web serves its page only to desktop browsers. */
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // Both of these settings are off by default in a WebView, so they must be enabled
        // explicitly.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://web.whatsapp.com/");
    }
}
