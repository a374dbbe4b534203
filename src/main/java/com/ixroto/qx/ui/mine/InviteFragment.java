package com.ixroto.qx.ui.mine;

import com.ixroto.qx.ui.InviteFriendFragment;

/**
 * InviteActivity's detail page: the same reward ("0") and cash-out ("1") lists as the friends
 * tab's, injected through its own component entry.
 */
public class InviteFragment extends InviteFriendFragment {

    public static InviteFragment newInstance(String param1) {
        return withType(new InviteFragment(), param1);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }
}
