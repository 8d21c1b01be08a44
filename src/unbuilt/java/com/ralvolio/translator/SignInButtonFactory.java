/*
 * Creates a sign-in button view through a remote creator. createButton wraps the context, gets the
 * creator from the shared locator, asks it for a button of the given size and theme, and unwraps
 * the result to a View. asInterface turns a binder into that creator.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.common.internal.zax;

public final class SignInButtonFactory extends ServiceLocator<SignInButtonCreator> {

    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    public static View createButton(Context appCtx, int buttonSize, int theme) throws LocatorException {
        ServiceLocator locator = INSTANCE;
        try {
            zax buttonConfig = new zax(1, buttonSize, theme, null);
            ObjectWrapper wrappedContext = new ObjectWrapper<>(appCtx);
            SignInButtonCreator creator = (SignInButtonCreator) locator.getService(appCtx);
            return (View) ObjectWrapper.unwrap(creator.createSignInButton(wrappedContext, buttonConfig));
        } catch (Exception e) {
            // Any failure, including a null creator, becomes a LocatorException whose message
            // names both values; for example, size 1 and theme 2 give "Could not get button with
            // size 1 and color 2".
            throw new LocatorException((new StringBuilder(64)).append("Could not get button with size ").append(buttonSize).append(" and color ").append(theme).toString(), e);
        }
    }

    @Override
    public SignInButtonCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder gives a null creator.
            return null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            // A local implementation in the same process is used directly; any other binder is
            // wrapped in a new SignInButtonCreator.
            return localInterface instanceof SignInButtonCreator ? (SignInButtonCreator) localInterface : new SignInButtonCreator(iBinder);
        }
    }
}
