/*
 * Shows one survey question with a radio button per option and returns the chosen option's value
 * as a SurveyAnswer. newInstance keeps the question in a field and puts its text into the
 * arguments. onCreateView makes the answer and keeps the parent container, and onViewCreated sets
 * the question text and builds the buttons, checking the first one. getAnswer maps the checked
 * button's index back to the option at the same index.
 */
package com.veldavex.sdk.ui.activity.surveys.question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.SurveyAnswer;
import com.veldavex.sdk.model.SurveyQuestion;
import com.veldavex.sdk.util.ScreenUtils;

public class SwitchQuestionFragment extends BaseSurveyFragment {
    public static String SWITCH_QUESTION_KEY = "switch_question_key";

    private RadioGroup radioGroup;

    private SurveyAnswer answer;
    private ViewGroup container;
    private SurveyQuestion question;

    private void addRadioButtons(View v) {

        int margin = ScreenUtils.dpToPx(getActivity(), 5);

        // The group is looked up here, so getAnswer only works once onViewCreated has run.
        radioGroup = (RadioGroup) v.findViewById(R.id.radio_group);
        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // now we creates a RadioButtons and adds them to the RadioGroup
        int size = question.getOptions().size();
        for (int i = 0; i < size; i++) {
            // Inflated without being attached; the button joins the group through addView below,
            // with a 5 dp top margin.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.ot_radio_button, container, false);
            radioButton.setText(question.getOptions().get(i).getText());

            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, margin, 0, 0);
            radioButton.setLayoutParams(param);

            radioGroup.addView(radioButton);
        }

        // Pre-checks the first option so a choice exists from the start; child 0 is the first
        // button the loop added when the group starts empty.
        if (question.getOptions().size() > 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
    }

    public static SwitchQuestionFragment newInstance(SurveyQuestion question) {
        SwitchQuestionFragment fragment = new SwitchQuestionFragment();
        fragment.question = question;
        Bundle b = new Bundle();
        b.putString(SWITCH_QUESTION_KEY, question.getText());

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public SurveyAnswer getAnswer() {
        // A RadioGroup lets only one button be checked, so at most one option value is stored;
        // with no options nothing is stored and any earlier value stays.
        for (int j = 0; j < radioGroup.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);

            if (radioButton.isChecked()) {
                answer.setAnswer(question.getOptions().get(j).getValue());
            }
        }

        answer.setAnswered(true);// Each switch isSelected by default
        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        answer = new SurveyAnswer(question.getId(), question.getType());

        this.container = container;
        return inflater.inflate(R.layout.ot_switch_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView switchQuestionTxt = (TextView) view.findViewById(R.id.switch_question_txt);
        switchQuestionTxt.setText(question.getText());
        addRadioButtons(view);
    }
}
