/*
 * Second setup screen: it shows the stored currency symbol beside a salary field and, on confirm,
 * stores a positive monthly salary and moves on to CounterActivity. The field gets a
 * ThousandsTextWatcher and the keyboard is toggled while the screen is created. Each resume also
 * posts ChooseSalaryRunnable with this activity after a short delay.
 */
package com.lanvilio.salarytracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.VibrationHelper;
import com.common.util.StringUtils;
import com.common.util.DeviceInfo;

public class ChooseSalary extends Activity
{
  private void showCurrencySymbol()
  {
    // Reads the code that saveCurrency stored on the currency screen.
    String currencySymbol = CurrencyPrefs.getCurrencySymbol(this);
    TextView txtCurrecySymbol = (TextView) findViewById(R.id.txt_currency_symbol);
    txtCurrecySymbol.setText(currencySymbol);
  }

  private void setupSalaryInput()
  {
    EditText txtSalary = (EditText) findViewById(R.id.txt_salary);
    txtSalary.addTextChangedListener(new ThousandsTextWatcher());
    DeviceInfo.toggleKeyboard(this);
  }

  public void onClickSalaryChosen(View view)
  {
    VibrationHelper.vibrate(this);

    EditText txtSalary = (EditText) findViewById(R.id.txt_salary);
    String salary = txtSalary.getText().toString();
    // Whatever StringUtils.getInteger returns for the text is checked: zero or below is refused
    // with a toast, and nothing is stored.
    int salaryAmount = StringUtils.getInteger(salary);

    if (salaryAmount <= 0)
    {
      Toast.makeText(this, getString(R.string.please_enter_salary), Toast.LENGTH_LONG).show();
    }
    else
    {
      // The salary is stored before leaving, because CounterActivity reads it from CurrencyPrefs
      // rather than from the intent.
      CurrencyPrefs.setMonthlySalary(this, salaryAmount);
      Intent intent = new Intent(this, CounterActivity.class);
      startActivity(intent);
      // Finishing this screen means Back from the counter does not come back here.
      finish();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.choose_salary);

    showCurrencySymbol();
    setupSalaryInput();
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    EditText txtSalary = (EditText) findViewById(R.id.txt_salary);
    // ChooseSalaryRunnable is posted 200 ms after every resume rather than run immediately.
    txtSalary.postDelayed(new ChooseSalaryRunnable(this), 200L);
  }
}
