/*
 * Shows one survey question with a checkbox per option and returns the values of the checked
 * options as a SurveyAnswer. newInstance keeps the question in a field and puts its text into the
 * arguments. onCreateView makes the answer and keeps the parent container, and onViewCreated sets
 * the question text and then builds the checkboxes. getAnswer relies on the checkboxes being added
 * in option order, so a child's index is also its option's index.
 */
package com.veldavex.sdk.ui.activity.surveys.question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.SurveyAnswer;
import com.veldavex.sdk.model.SurveyQuestion;
import com.veldavex.sdk.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectQuestionFragment extends BaseSurveyFragment {
    public static String MULTI_QUESTION_KEY = "multi_question_key";

    private SurveyQuestion question;
    private LinearLayout checkboxLayout;
    private SurveyAnswer answer;
    /**
     * Used only as the parent when inflating each checkbox; the boxes themselves are added to
     * checkboxLayout, not to this container.
     */
    private ViewGroup container;

    private void addCheckboxes(View v) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A top margin of 5 dp, converted to pixels for this screen, separates each checkbox from
        // the one above it.
        int margin = ScreenUtils.dpToPx(getActivity(), 5);

        // add a checkbox for each option
        for (int i = 0; i < question.getOptions().size(); i++) {
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.ot_checkbox, container, false);
            checkBox.setText(question.getOptions().get(i).getText());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, margin, 0, 0);
            checkBox.setLayoutParams(param);
            checkboxLayout.addView(checkBox);
        }
    }

    public static MultiSelectQuestionFragment newInstance(SurveyQuestion question) {
        MultiSelectQuestionFragment fragment = new MultiSelectQuestionFragment();
        fragment.question = question;
        Bundle b = new Bundle();
        b.putString(MULTI_QUESTION_KEY, question.getText());

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public SurveyAnswer getAnswer() {

        List<String> list = new ArrayList<String>();

        // Every child of checkboxLayout is cast to CheckBox, so the layout must hold only the
        // boxes that addCheckboxes added.
        for (int j = 0; j < checkboxLayout.getChildCount(); j++) {
            CheckBox checkBox = (CheckBox) checkboxLayout.getChildAt(j);

            if (checkBox.isChecked()) {
                // Stores the option's value, not its shown text; with options A, B and C and only
                // B and C checked, the list holds B's value and then C's.
                list.add(question.getOptions().get(j).getValue());
            }
        }

        answer.setAnswers(list);
        // The answer counts as answered only when at least one box is checked, at each read.
        answer.setAnswered(list.size() > 0);
        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        answer = new SurveyAnswer(question.getId(), question.getType());
        this.container = container;
        return inflater.inflate(R.layout.ot_multiselect_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkboxLayout = (LinearLayout) view.findViewById(R.id.checkbox_layout);
        TextView multiselectQuestionTxt = (TextView) view.findViewById(R.id.multiselect_question_txt);

        multiselectQuestionTxt.setText(question.getText());
        // Runs after checkboxLayout has been found, because addCheckboxes adds its views there.
        addCheckboxes(view);
    }
}
