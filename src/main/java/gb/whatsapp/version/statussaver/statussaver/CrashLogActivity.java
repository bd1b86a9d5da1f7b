/*
 * Shows a readable crash report for a Throwable passed in through the starting intent. onCreate
 * enables the action bar's home/up button. It then builds one text block of device manufacturer,
 * model, Android release, local time, exception class and message. After those it appends the
 * stack traces of the whole cause chain, and puts the result in a TextView.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import gb.whatsapp.version.statussaver.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

public class CrashLogActivity extends AppCompatActivity {

    public TextView crashLogText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_log);
        crashLogText = findViewById(R.id.crash_log_tv_info);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        actionBar.setHomeButtonEnabled(true);

        // Precondition: the intent must carry the Throwable as serializable extra "e". It is used
        // unconditionally below, so a missing extra fails while the report is being built.
        Throwable throwable = (Throwable) getIntent().getSerializableExtra("e");

        //Logs
        Date date = Calendar.getInstance().getTime();

        StringBuilder message = new StringBuilder();
        message.append("Device manufacturer：").append("\n").append(Build.MANUFACTURER + "\n\n")
                .append("Phone model：").append("\n").append(Build.MODEL + "\n\n")
                .append("Android version：").append("\n").append(Build.VERSION.RELEASE + "\n\n")
                .append("Local time：").append("\n").append(date + "\n\n")
                .append("Exception type：").append("\n").append(throwable.getClass().getName() + "\n\n")
                .append("Exception info：").append("\n").append(throwable.getMessage() + "\n\n")
                .append("Exception stack：").append("\n");


        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable cause = throwable;
        // Walks the cause chain from outermost to innermost and prints the full trace of each
        // Throwable in turn. For A caused by B, A's trace is written first, then B's.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes everything written through the PrintWriter into the StringWriter before
        // its text is read.
        printWriter.close();
        message.append(stringWriter.toString());

        crashLogText.setText(message.toString());


    }
}
