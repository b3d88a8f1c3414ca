// Stand-in for the Alibaba Baichuan OpenIM SDK's chat screen (not available): a plain page with the other user's id,
// the messages sent to that user in this process, an input and a send button.
package com.alibaba.mobileim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sent text only goes into an in-memory list kept per user id for this process, so nothing reaches
 * the other user and nothing comes back, unlike the SDK's chat page, which sends and receives
 * messages through its IM service.
 */
public class ChattingActivity extends Activity {
    public static final String EXTRA_USER_ID = "userId";
    /** Messages per other user's id, kept in memory. */
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = String.valueOf(getIntent().getStringExtra(EXTRA_USER_ID));
        List<String> messages = MESSAGES.get(userId);
        if (messages == null) MESSAGES.put(userId, messages = new ArrayList<>());
        final List<String> list = messages;

        TextView title = new TextView(this);
        title.setText(userId);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        ListView listView = new ListView(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(adapter);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                list.add(text);
                adapter.notifyDataSetChanged();
                input.setText("");
            }
        });

        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(send, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
