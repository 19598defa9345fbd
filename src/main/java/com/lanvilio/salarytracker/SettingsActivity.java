/*
 * Edits the stored monthly salary and currency. onCreate starts the currency field's background
 * load with no follow-up runnable and registers this activity as listener, so each saved currency
 * code updates the symbol label. It then fills the salary and symbol from CurrencyPrefs.
 * saveSettings checks the currency first, then parses and stores the salary, and closes the screen
 * only when both checks pass.
 */
package com.lanvilio.salarytracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.VibrationHelper;
import com.common.util.StringUtils;
import com.common.util.DeviceInfo;

public class SettingsActivity extends Activity
  implements ValueListener
{
  CurrencyAutoCompleteTextView currencyInput;

  private void focusDoneButton()
  {
    View btnDone = findViewById(R.id.btn_done);
    // Runs last in onCreate, so focus ends on Done rather than on an input field.
    btnDone.requestFocus();
  }

  private boolean saveSalary()
  {
    TextView txtSalary = (TextView)findViewById(R.id.txt_salary);
    String salary = txtSalary.getText().toString();
    int salaryAmount = StringUtils.getInteger(salary);

    // Zero or below is refused with a toast, and the stored salary stays as it was.
    if (salaryAmount <= 0)
    {
      Toast.makeText(this, getString(R.string.please_enter_salary), Toast.LENGTH_LONG).show();
      return false;
    }

    CurrencyPrefs.setMonthlySalary(this, salaryAmount);
    return true;
  }

  private boolean validateCurrency()
  {
    boolean validCurrency = currencyInput.isValidCurrency();

    if (!validCurrency)
    {
      Toast.makeText(this, getString(R.string.currency_error), Toast.LENGTH_LONG).show();
      return false;
    }

    return true;
  }

  private void loadSettings()
  {
    int monthlySalary = CurrencyPrefs.getMonthlySalary(this);
    TextView txtSalary = (TextView)findViewById(R.id.txt_salary);
    // The watcher is attached before setText, so it also sees the loaded value; a missing salary
    // shows as "0".
    txtSalary.addTextChangedListener(new ThousandsTextWatcher());
    txtSalary.setText(String.valueOf(monthlySalary));

    String currencySymbol = CurrencyPrefs.getCurrencySymbol(this);
    TextView txtCurrency = (TextView)findViewById(R.id.txt_currency_symbol);
    txtCurrency.setText(currencySymbol);
  }

  private void setupCurrencyInput()
  {
    currencyInput = ((CurrencyAutoCompleteTextView)findViewById(R.id.cmb_currency));
    // No runnable is passed, since this screen shows its picker from the start.
    currencyInput.runInBackground(null);
    currencyInput.setListener(this);
  }

  @Override
  public void onValue(String currencySymbol)
  {
    TextView txtCurrency = (TextView)findViewById(R.id.txt_currency_symbol);
    txtCurrency.setText(currencySymbol);
  }

  public void cleanCurrency(View view)
  {
    VibrationHelper.vibrate(this);

    currencyInput.setText("");
    DeviceInfo.toggleKeyboard(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.settings);

    setupCurrencyInput();
    loadSettings();
    focusDoneButton();
  }

  public void saveSettings(View view)
  {
    VibrationHelper.vibrate(this);

    // Short-circuits: an invalid currency stops before the salary is parsed or saved, and nothing
    // here writes the currency itself.
    if ((!validateCurrency()) || (!saveSalary()))
      return;
    finish();
  }
}
