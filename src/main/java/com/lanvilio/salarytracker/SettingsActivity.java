package com.lanvilio.salarytracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.support.util.ClickHelper;
import com.support.util.StringHelper;
import com.support.util.UiHelper;

public class SettingsActivity extends Activity
  implements CurrencyListener
{
  CurrencyAutoCompleteTextView currencyInput;

  private void focusDoneButton()
  {
    View btnDone = findViewById(R.id.btn_done);
    btnDone.requestFocus();
  }

  private boolean saveSalary()
  {
    TextView txtSalary = (TextView)findViewById(R.id.txt_salary);
    String salary = txtSalary.getText().toString();
    int salaryAmount = StringHelper.parseInt(salary);

    if (salaryAmount <= 0)
    {
      // 1 is LENGTH_LONG.
      Toast.makeText(this, getString(R.string.please_enter_salary), 1).show();
      return false;
    }

    SalaryPreferences.setMonthlySalary(this, salaryAmount);
    return true;
  }

  private boolean validateCurrency()
  {
    boolean validCurrency = currencyInput.isValidCurrency();

    if (!validCurrency)
    {
      Toast.makeText(this, getString(R.string.currency_error), 1).show();
      return false;
    }

    return true;
  }

  private void loadSettings()
  {
    int monthlySalary = SalaryPreferences.getMonthlySalary(this);
    TextView txtSalary = (TextView)findViewById(R.id.txt_salary);
    // The watcher is attached before setText, so the loaded value passes through it too.
    txtSalary.addTextChangedListener(new SalaryTextWatcher());
    txtSalary.setText(String.valueOf(monthlySalary));

    String currencySymbol = SalaryPreferences.getCurrencySymbol(this);
    TextView txtCurrency = (TextView)findViewById(R.id.txt_currency_symbol);
    txtCurrency.setText(currencySymbol);
  }

  private void setupCurrencyInput()
  {
    currencyInput = ((CurrencyAutoCompleteTextView)findViewById(R.id.cmb_currency));
    // No runnable to reveal afterwards; the picker is already visible on this screen.
    currencyInput.runInBackground(null);
    currencyInput.setListener(this);
  }

  @Override
  public void onValue(String currencySymbol)
  {
    TextView txtCurrency = (TextView)findViewById(R.id.txt_currency_symbol);
    // Keeps the symbol label in step with each currency picked.
    txtCurrency.setText(currencySymbol);
  }

  public void cleanCurrency(View view)
  {
    ClickHelper.onClick(this);

    currencyInput.setText("");
    UiHelper.showKeyboard(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.settings);

    setupCurrencyInput();
    loadSettings();
    // Moves initial focus off the text inputs onto the Done button.
    focusDoneButton();
  }

  public void saveSettings(View view)
  {
    ClickHelper.onClick(this);

    // Currency is checked first. An invalid currency leaves the salary unsaved, and the screen
    // stays open on either failure.
    if ((!validateCurrency()) || (!saveSalary()))
      return;
    finish();
  }
}
