/*
 * Holds one reviewed test question for the question review listing: its ID, image bytes, options,
 * correct answer, the answer given, answer status and question type. Values pass through the
 * constructor or the setters unchanged, with no checks or parsing.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

/**
 * Act as model for transferring the question set details and answer details to the custom question review set listing
 */
public class TestReviewQuestionSetModel {

    /**
     * Every value here is an unparsed String, including status and type, so callers must agree on
     * their formats.
     */
    String QuestionID, QuestionOptions, CorrectAnswer, AnswerGiven, AnswerStatus, QuestionType;
    /**
     * The array is stored by reference, and the getter returns that same array, so later changes
     * by the caller show up here.
     */
    byte[] QuestionImage;

    /**
     * Constructor used to transfer the question set details and answer details
     */
    public TestReviewQuestionSetModel(String QuestionID, byte[] QuestionImage, String QuestionOptions, String CorrectAnswer, String AnswerGiven, String AnswerStatus, String QuestionType) {
        this.QuestionID = QuestionID;
        this.QuestionImage = QuestionImage;
        this.QuestionOptions = QuestionOptions;
        this.CorrectAnswer = CorrectAnswer;
        this.AnswerGiven = AnswerGiven;
        this.AnswerStatus = AnswerStatus;
        this.QuestionType = QuestionType;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public byte[] getQuestionImage() {
        return QuestionImage;
    }

    public void setQuestionImage(byte[] questionImage) {
        QuestionImage = questionImage;
    }

    public String getQuestionOptions() {
        return QuestionOptions;
    }

    public void setQuestionOptions(String questionOptions) {
        QuestionOptions = questionOptions;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        CorrectAnswer = correctAnswer;
    }

    public String getAnswerGiven() {
        return AnswerGiven;
    }

    public void setAnswerGiven(String answerGiven) {
        AnswerGiven = answerGiven;
    }

    public String getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        AnswerStatus = answerStatus;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }
}
