package gb.whatsapp.version.statussaver.statussaver;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import e.a_2;
import e.e_2;
import e.u_2;

import gb.whatsapp.version.statussaver.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a readable crash report for the Throwable passed in the intent extra "e".
 */
public class CrashLogActivity extends e_2 {

    public TextView crashLogText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_log);
        crashLogText = findViewById(R.id.crash_log_tv_info);

        final a_2 ab = w();
        ab.c(true);
        u_2 uu = (u_2) ab;
        uu.f(2, 2);
        uu.e.p(true);

        // The extra "e" must be present; with null, throwable.getClass() below throws
        // NullPointerException.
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
        Throwable tmp = throwable;
        // Prints the trace of the throwable, then of each cause in turn, until getCause returns
        // null.
        while (tmp != null) {
            tmp.printStackTrace(printWriter);
            tmp = tmp.getCause();
        }
        // Closing flushes the PrintWriter so the StringWriter holds the full text before it is
        // read.
        printWriter.close();
        message.append(stringWriter.toString());

        crashLogText.setText(message.toString());


    }
}
