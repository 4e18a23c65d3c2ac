/*
 * Declares outcomes for loading three message folders: deleted, inbox and outbox. Each folder has
 * its own failure and success methods, and all three successes share MessageListOutput, so the
 * method called is what tells the folders apart.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

public interface MessagesListView extends BaseView {

    void onGetDeletedMessagesFailed(String message, ErrorObj error);

    void onGetInboxMessagesFailed(String message, ErrorObj error);

    void onGetOutboxMessagesFailed(String message, ErrorObj error);

    void onGetDeletedMessagesSuccess(MessageListOutput responseMessages);

    void onGetInboxMessagesSuccess(MessageListOutput responseMessages);

    void onGetOutboxMessagesSuccess(MessageListOutput responseMessages);
}
