/*
 * Lets the user pick a bank from a list and returns the choice to the caller. Names and numeric
 * codes come from two resource arrays, icons from a fixed array. The row given in the "position"
 * extra starts highlighted, and a tap sends back the name, position and code with RESULT_OK and
 * closes the screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.adapter.BankListAdapter;

public class ChooseBankActivity extends TccBaseActivity implements View.OnClickListener {

    private ListView bankList;
    private BankListAdapter adapter;
    private String[] names;
    private TextView title;
    /**
     * Loaded from R.array.bankCodes parallel to names; codes[position] is read for any tapped row,
     * so it needs at least as many entries as names.
     */
    private int[] codes;
    private ImageButton back;
    /**
     * Eleven icon resources, handed to the adapter together with names.
     */
    private int[] icons = {
            R.mipmap.cpbc_icon, R.mipmap.construction_bank,
            R.mipmap.agriculture_bank, R.mipmap.industrial_and_commercial_bank, R.mipmap.china_bank_icon,
            R.mipmap.communications_bank, R.mipmap.merchants_bank, R.mipmap.guiyang_bank,
            R.mipmap.guizhou_bank, R.mipmap.guizhou_popular_bank_icon, R.mipmap.hunan_popular_bank_icon
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
        bankList = (ListView) findViewById(R.id.bank_list);
        // Must run before the adapter is built, because its constructor takes names.
        initDataList();
        adapter = new BankListAdapter(this, names, icons);
        Intent intent = getIntent();
        // Defaults to the first row when the caller sends no "position" extra.
        adapter.setSelectedPosition(intent.getIntExtra("position", 0));
        bankList.setAdapter(adapter);
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The caller gets the row text under "bank_name", and can pass "position" back on
                // the next launch to preselect the same row.
                intent.putExtra("bank_name", adapter.getItem(position).toString());
                intent.putExtra("position", position);
                intent.putExtra("code", codes[position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void initBackToolbar(ImageButton ibBack) {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initToolBar(TextView title) {
        title.setText("选择银行");
    }

    @Override
    public void onClick(View view) {
    }

    private void initDataList() {
        names = getResources().getStringArray(R.array.bankList);
        codes = getResources().getIntArray(R.array.bankCodes);
    }
}
