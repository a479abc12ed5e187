/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view from the layout resource. inflate attaches the layout to
 * parent and then binds over parent. bind looks up the rule list, the status text, the rule text
 * and its wrapper, in that order, and throws for the first one that is absent.
 */
package app.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.torvonia.amg.rulesvalidator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRulesValidatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView ruleList;

    @NonNull
    public final TextView ruleStatus;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final LinearLayout ruleTextWrapper;

    private ViewRulesValidatorBinding(
            @NonNull View rootView,
            @NonNull RecyclerView ruleList,
            @NonNull TextView ruleStatus,
            @NonNull TextView ruleText,
            @NonNull LinearLayout ruleTextWrapper) {
        this.rootView = rootView;
        this.ruleList = ruleList;
        this.ruleStatus = ruleStatus;
        this.ruleText = ruleText;
        this.ruleTextWrapper = ruleTextWrapper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRulesValidatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The explicit check throws a NullPointerException with the message parent, even for
        // callers that ignore the annotation, before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. That is why bind then
        // runs on parent, and why the parent becomes the root.
        inflater.inflate(R.layout.view_rules_vaildator, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRulesValidatorBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named
        int id;
        missingId:
        {
            // The order of lookups decides which id the exception names when several are missing;
            // here rule_list is checked first.
            id = R.id.rule_list;
            RecyclerView ruleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ruleList == null) {
                break missingId;
            }

            id = R.id.rule_status;
            TextView ruleStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleStatus == null) {
                break missingId;
            }

            id = R.id.rule_text;
            TextView ruleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
                break missingId;
            }

            id = R.id.rule_text_wrapper;
            LinearLayout ruleTextWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ruleTextWrapper == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View that contains the four ids can be bound.
            return new ViewRulesValidatorBinding(rootView, ruleList, ruleStatus, ruleText,
                    ruleTextWrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
