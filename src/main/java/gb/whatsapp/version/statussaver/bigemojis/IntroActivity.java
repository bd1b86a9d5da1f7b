/*
 * Shows three intro slides on first launch and then opens EmojiActivity; later launches skip
 * straight to it. The stored "first" flag decides which path runs. It is written as "true" only
 * once storage write permission is held, either at the last-slide button or in the permission
 * result. The page listener relabels the button on the last slide, and the click listener either
 * advances a slide or ends the intro.
 */
package gb.whatsapp.version.statussaver.bigemojis;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.views.ClickableViewPager;

import java.util.ArrayList;
import java.util.List;

import app.stickers.IntroPagerAdapter;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import prefs.PrefsManager;

public class IntroActivity extends BaseActivity {

    public ClickableViewPager slidePager;
    public ViewPagerIndicator pageIndicator;
    public TextView nextButton;
    public LinearLayout nextLayout;

    public List<Integer> slides = new ArrayList<>();

    public PrefsManager prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);

        slidePager = findViewById(R.id.view_pager_slide);
        pageIndicator = findViewById(R.id.view_pager_indicator);
        prefs = new PrefsManager(getApplicationContext());
        nextButton = findViewById(R.id.text_view_next_done);
        nextLayout = findViewById(R.id.linear_layout_next);


        // A missing key reads as an empty string, so a fresh install sees three slides; only the
        // exact stored value "true" skips them.
        if(!(prefs.preferences.contains("first") ? prefs.preferences.getString("first", null) : "").equals("true")) {
            slides.add(1);
            slides.add(2);
            slides.add(3);
        }
        else
        {
            startActivity(new Intent(IntroActivity.this, EmojiActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
            // finish() does not return, so the rest of onCreate still runs and sets up the pager
            // with an empty slide list.
            finish();
        }

        IntroPagerAdapter adapter = new IntroPagerAdapter(getApplicationContext(), slides);


        slidePager.setAdapter(adapter);
        slidePager.setOffscreenPageLimit(1);
        slidePager.setClipToPadding(false);
        slidePager.setPageMargin(0);

        pageIndicator.setupWithViewPager(slidePager);





        slidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // With three slides, position 2 is the last one and shows CONTINUE, while
                // positions 0 and 1 show NEXT.
                if((position+1) == slides.size()) {
                    nextButton.setText("CONTINUE");
                } else {
                    nextButton.setText("NEXT");
                }

            }
        });


        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the last slide the button either asks for permission or, if it is already
                // held, opens EmojiActivity directly. Both paths write the "first" flag.
                if(slidePager.getCurrentItem()+1 == slides.size()) {

                    if (ContextCompat.checkSelfPermission(IntroActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        if (ContextCompat.checkSelfPermission(IntroActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The answer arrives in onRequestPermissionsResult under the same code
                            // 111, which finishes the intro only on a grant.
                            requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 111);
                        }
                    }
                    else
                    {
                        // commit writes synchronously, so the flag is stored before EmojiActivity
                        // starts.
                        prefs.editor.putString("first", "true");
                        prefs.editor.commit();
                        Intent intent = new Intent(IntroActivity.this, EmojiActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                        finish();
                    }

                } else if (slidePager.getCurrentItem() < slides.size()) {

                    slidePager.setCurrentItem(slidePager.getCurrentItem()+1);

                }

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant for code 111 completes the intro. On a denial the activity stays on the
        // last slide, the flag is not written, and the next launch shows the slides again.
        if(requestCode == 111
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            try{

                prefs.editor.putString("first", "true");
                prefs.editor.commit();

                Intent intent = new Intent(IntroActivity.this, EmojiActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);

                finish();

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


}
