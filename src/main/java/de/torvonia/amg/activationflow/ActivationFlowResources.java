/*
 * Gathers the activation flow's resource ids in one place, sorted by resource type: view ids,
 * strings, layouts and drawables each get their own nested class. Each field copies the R field of
 * the same name. Because R is used without an import, it is the R class of this package. Callers
 * such as the user activation code presenter read these fields instead of R, for example
 * StringIds.send_progress for the progress shown while a code is sent. Separate nested classes
 * keep equal names of different types apart, such as Ids.headline and StringIds.headline.
 */
package de.torvonia.amg.activationflow;

/**
 * The resource ids of the activation flow, taken from its R class; the private constructors keep these classes from being instantiated.
 */
public final class ActivationFlowResources {

    private ActivationFlowResources() {
    }

    /**
     * View ids: the int a view is found by, as findViewById or ViewBindings.findChildViewById take
     * it.
     */
    public static final class Ids {

        public static final int activate_device_button = R.id.activate_device_button;
        public static final int activation_now = R.id.activation_now;
        public static final int additional_input_image = R.id.additional_input_image;
        public static final int animation_view = R.id.animation_view;
        public static final int birthday = R.id.birthday;
        public static final int close_button = R.id.close_button;
        public static final int code_input_view = R.id.code_input_view;
        public static final int confirm_data_layout = R.id.confirm_data_layout;
        public static final int contact_aok_button = R.id.contact_aok_button;
        public static final int device_activation_code_input_image = R.id.device_activation_code_input_image;
        public static final int email = R.id.email;
        public static final int headline = R.id.headline;
        public static final int image = R.id.image;
        public static final int imageView8 = R.id.imageView8;
        public static final int info = R.id.info;
        public static final int linearLayout = R.id.linearLayout;
        public static final int loading_text = R.id.loading_text;
        public static final int navigate_onlineportal = R.id.navigate_onlineportal;
        public static final int questionRemainingCharacters = R.id.questionRemainingCharacters;
        public static final int request_activation_code_button = R.id.request_activation_code_button;
        public static final int request_code_button = R.id.request_code_button;
        public static final int request_letter_button = R.id.request_letter_button;
        public static final int request_letter_label = R.id.request_letter_label;
        public static final int request_letter_layout = R.id.request_letter_layout;
        public static final int responseRemainingCharacters = R.id.responseRemainingCharacters;
        public static final int rv_number = R.id.rv_number;
        public static final int securityQuestionSelfDefined = R.id.securityQuestionSelfDefined;
        public static final int security_queation_headline = R.id.security_queation_headline;
        public static final int security_question = R.id.security_question;
        public static final int security_question_image = R.id.security_question_image;
        public static final int security_question_response = R.id.security_question_response;
        public static final int selfDefinedQuestionLayout = R.id.selfDefinedQuestionLayout;
        public static final int send_button = R.id.send_button;
        public static final int space = R.id.space;
        public static final int start_video_ident_button = R.id.start_video_ident_button;
        public static final int submit_button = R.id.submit_button;
        public static final int support_button = R.id.support_button;
        public static final int text = R.id.text;
        public static final int textView14 = R.id.textView14;
        public static final int textView15 = R.id.textView15;
        public static final int use_app_now_button = R.id.use_app_now_button;
        public static final int user_activation_input_image = R.id.user_activation_input_image;
        public static final int username = R.id.username;
        public static final int welrenia_number = R.id.welrenia_number;

        private Ids() {
        }
    }

    /**
     * String ids, turned into text through Resources.getString. The code input presenter wraps
     * them in Message.Id for messages and in ErrorNotice.CustomError for the submit button's hint.
     */
    public static final class StringIds {

        /**
         * The presenter shows this hint when a submit has failed and the code has not been edited
         * since. It comes only after the blank and length checks have passed.
         */
        public static final int accessibility_input_missing_or_not_valid = R.string.accessibility_input_missing_or_not_valid;
        public static final int accessibility_missing_answer = R.string.accessibility_missing_answer;
        public static final int accessibility_missing_question = R.string.accessibility_missing_question;
        public static final int cancel = R.string.cancel;
        public static final int close = R.string.close;
        /**
         * Shown when the code is not blank but shorter than MIN_CODE_LENGTH. With 7 characters it
         * shows; with 8 the hint moves on to the next check.
         */
        public static final int code_input_8_characters_hint = R.string.code_input_8_characters_hint;
        public static final int headline = R.string.headline;
        public static final int own_security_question = R.string.own_security_question;
        /**
         * Shown when a submit fails with SelriraError.ActivationCodeExpiredError.
         */
        public static final int registration_activation_code_expired = R.string.registration_activation_code_expired;
        /**
         * Shown when the entered code is blank or no view is attached. This check comes first, so
         * a blank code never gets the length hint.
         */
        public static final int registration_activation_code_input_not_enter = R.string.registration_activation_code_input_not_enter;
        /**
         * Shown when a submit fails with SelriraError.ErrorWithEventOnly. Other Selrira errors
         * call showErrorMessageWithRepeat instead.
         */
        public static final int registration_activation_code_invalid = R.string.registration_activation_code_invalid;
        public static final int remaining_characters = R.string.remaining_characters;
        public static final int security_question_description = R.string.security_question_description;
        public static final int security_question_header = R.string.security_question_header;
        public static final int security_question_prepare = R.string.security_question_prepare;
        public static final int security_question_selection_text = R.string.security_question_selection_text;
        public static final int security_question_success_message = R.string.security_question_success_message;
        public static final int security_question_title = R.string.security_question_title;
        public static final int security_questions_save_progress = R.string.security_questions_save_progress;
        /**
         * Passed to showProgress when a code is submitted. The progress is hidden in doFinally,
         * whether the submit succeeds or fails.
         */
        public static final int send_progress = R.string.send_progress;
        public static final int tap_jacking_detected = R.string.tap_jacking_detected;
        public static final int use_app_now_btn = R.string.use_app_now_btn;
        public static final int video_ident_letter_request_success_header = R.string.video_ident_letter_request_success_header;
        public static final int video_ident_letter_request_success_info = R.string.video_ident_letter_request_success_info;
        public static final int video_ident_starter_request_letter_dialog_description = R.string.video_ident_starter_request_letter_dialog_description;
        public static final int video_ident_starter_request_letter_dialog_header = R.string.video_ident_starter_request_letter_dialog_header;
        public static final int video_ident_starter_request_letter_dialog_positive_button = R.string.video_ident_starter_request_letter_dialog_positive_button;
        public static final int video_ident_starter_title = R.string.video_ident_starter_title;

        private StringIds() {
        }
    }

    /**
     * Layout ids: the value LayoutInflater.inflate takes, as the bindings do with their R.layout
     * values.
     */
    public static final class LayoutIds {

        public static final int activity_activation_flow = R.layout.activity_activation_flow;
        public static final int dialog_activation_too_many_tries = R.layout.dialog_activation_too_many_tries;
        public static final int fragment_activation_device_code_sent_to_ogs = R.layout.fragment_activation_device_code_sent_to_ogs;
        public static final int fragment_activation_device_code_sent_via_mail = R.layout.fragment_activation_device_code_sent_via_mail;
        public static final int fragment_device_activation_code_input = R.layout.fragment_device_activation_code_input;
        public static final int fragment_device_activation_code_input_error = R.layout.fragment_device_activation_code_input_error;
        public static final int fragment_device_activation_code_request = R.layout.fragment_device_activation_code_request;
        public static final int fragment_device_activation_confirmation = R.layout.fragment_device_activation_confirmation;
        public static final int fragment_registration_security_question = R.layout.fragment_registration_security_question;
        public static final int fragment_registration_user_activation_code_input = R.layout.fragment_registration_user_activation_code_input;
        public static final int fragment_registration_user_activation_code_input_error = R.layout.fragment_registration_user_activation_code_input_error;
        public static final int fragment_registration_user_additional_input = R.layout.fragment_registration_user_additional_input;
        public static final int fragment_user_activation_code_sent_by_letter = R.layout.fragment_user_activation_code_sent_by_letter;
        public static final int fragment_video_ident_starter = R.layout.fragment_video_ident_starter;

        private LayoutIds() {
        }
    }

    /**
     * Drawable ids, resolved to images through Resources or ImageView.setImageResource.
     */
    public static final class DrawableIds {

        public static final int img_activation_code_mail = R.drawable.img_activation_code_mail;
        public static final int img_security_question = R.drawable.img_security_question;

        private DrawableIds() {
        }
    }
}
