/*
 * Shows one survey question with a single edit field and turns the typed entry into a
 * SurveyAnswer. newInstance keeps the question in a field and puts its text and a numeric flag
 * into the arguments. onCreateView makes a fresh answer from the question's id and type, and
 * onViewCreated sets the input type from the flag and fills the views. getAnswer needs the view to
 * exist first, since it reads answerEdit and hides the keyboard before updating that same answer
 * object.
 */
package com.veldavex.sdk.ui.activity.surveys.question;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.model.SurveyAnswer;
import com.veldavex.sdk.model.SurveyQuestion;

public class InputQuestionFragment extends BaseSurveyFragment {
    public static String INPUT_QUESTION_KEY = "input_question_key", NUMERIC_FLAG_KEY = "numeric_flag_key";

    private EditText answerEdit;
    private SurveyAnswer answer;
    private SurveyQuestion question;

    /**
     * The question is kept in the fragment's field that onCreateView and onViewCreated read. Only
     * its text goes into the arguments bundle.
     */
    public static InputQuestionFragment newInstance(SurveyQuestion question, boolean numericFlag) {

        InputQuestionFragment fragment = new InputQuestionFragment();
        fragment.question = question;
        Bundle b = new Bundle();
        b.putString(INPUT_QUESTION_KEY, question.getText());
        b.putBoolean(NUMERIC_FLAG_KEY, numericFlag);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public SurveyAnswer getAnswer() {

        // getCurrentFocus looks at the whole activity window, so the keyboard is hidden through
        // whichever view holds focus, not only answerEdit.
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {  // if keyboard is open
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Trimming turns "  42 " into "42" and makes a field of spaces count as empty.
        String val = answerEdit.getText().toString().trim();
        answer.setAnswer(val);
        // The answered flag follows each read, so clearing the field after a non-empty read
        // resets it.
        answer.setAnswered(!val.isEmpty());

        return answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new answer is built each time the view is created, so an answer object handed out
        // earlier is not updated after the view is rebuilt.
        answer = new SurveyAnswer(question.getId(), question.getType());
        return inflater.inflate(R.layout.ot_input_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // A missing flag reads as false, which gives text input.
        boolean numeric = args.getBoolean(NUMERIC_FLAG_KEY);

        TextView inputQuestionTxt = (TextView) view.findViewById(R.id.input_question_txt);
        answerEdit = (EditText) view.findViewById(R.id.input_answer_edit);

        if (numeric) {
            answerEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            answerEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        inputQuestionTxt.setText(question.getText());
    }
}
