package com.lanvilio.salarytracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.support.util.ClickHelper;
import com.support.util.StringHelper;
import com.support.util.UiHelper;

public class ChooseSalary extends Activity
{
  private void showCurrencySymbol()
  {
    String currencySymbol = SalaryPreferences.getCurrencySymbol(this);
    TextView txtCurrecySymbol = (TextView) findViewById(R.id.txt_currency_symbol);
    txtCurrecySymbol.setText(currencySymbol);
  }

  private void setupSalaryInput()
  {
    EditText txtSalary = (EditText) findViewById(R.id.txt_salary);
    txtSalary.addTextChangedListener(new SalaryTextWatcher());
    // Raises the keyboard as soon as the input is wired up.
    UiHelper.showKeyboard(this);
  }

  public void onClickSalaryChosen(View view)
  {
    ClickHelper.onClick(this);

    EditText txtSalary = (EditText) findViewById(R.id.txt_salary);
    String salary = txtSalary.getText().toString();
    int salaryAmount = StringHelper.parseInt(salary);

    // Zero or negative amounts get a toast and nothing is saved.
    if (salaryAmount <= 0)
    {
      Toast.makeText(this, getString(R.string.please_enter_salary), Toast.LENGTH_LONG).show();
    }
    else
    {
      // A stored positive salary is what makes ChooseCurrency skip straight to the counter on
      // later launches.
      SalaryPreferences.setMonthlySalary(this, salaryAmount);
      Intent intent = new Intent(this, CounterActivity.class);
      startActivity(intent);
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
    // SalaryFocusRunnable is posted 200 ms after every resume rather than run immediately.
    txtSalary.postDelayed(new SalaryFocusRunnable(this), 200L);
  }
}
