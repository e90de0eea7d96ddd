/*
 * Asks for an amount to add to the wallet and passes it on to AddFundQrActivity. Each preset chip
 * gets a RowClickListener type 5 carrying the chip's own text. The Next button parses the field
 * and only moves on with a positive whole number.
 */
package com.ralberia.app.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralberia.app.R;

import S0.BaseActivity;
import app.ui.list.RowClickListener;

public final class AddFundActivity extends BaseActivity implements View.OnClickListener {
    public EditText amountInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        this.amountInput = findViewById(R.id.amountInput);
        ViewGroup chips = findViewById(R.id.chips);
        // Every child of chips must be a TextView, since each is cast to one.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = (TextView) chips.getChildAt(i);
            chip.setOnClickListener(new RowClickListener(this, 5, chip.getText().toString()));
        }
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int amount;
        try {
            // Text that is not a whole number, such as an empty field, "12.5" or a value beyond
            // int range, counts as 0 and is rejected; "500" goes through.
            amount = Integer.parseInt(this.amountInput.getText().toString().trim());
        } catch (NumberFormatException notANumber) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount travels as an int extra named amount.
        startActivity(new Intent(this, AddFundQrActivity.class).putExtra("amount", amount));
    }
}
