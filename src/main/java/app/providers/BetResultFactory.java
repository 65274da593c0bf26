package app.providers;

import app.auth.google.SocialButtonsViewModel;
import auth.signin.SignInPresenter2;
import auth.signin.SignInUseCase2;
import auth.signin.SignUpPromptFormatter;
import dagger.internal.Preconditions;
import app.fullscreen.NavigationController;

/**
 * This class implements the Providers.Factory2 interface. It is designed to encapsulate the logic necessary for creating instances of the SignInPresenter2 object.
 */
public final class BetResultFactory {

  /**
   method is responsible for creating and returning a SignInPresenter2 instance.
   @param signInUseCase The SignInUseCase2 instance to be used in creating the SignInPresenter2 instance.
   @param signUpPromptFormatter The SignUpPromptFormatter instance to be used in creating the SignInPresenter2 instance.
   @param navigationController The NavigationController instance to be used in creating the SignInPresenter2 instance.
   @param socialButtonsViewModel The SocialButtonsViewModel instance to be used in creating the SignInPresenter2 instance.
   @return A SignInPresenter2 instance created with the provided dependencies.
   */
  public static SignInPresenter2 create(SignInUseCase2 signInUseCase, SignUpPromptFormatter signUpPromptFormatter,
                                     NavigationController navigationController, SocialButtonsViewModel socialButtonsViewModel) {
    // UseCaseModule.instance does the construction, so the rules for building the presenter live
    // there. This method adds no caching; each call asks the module again with whatever arguments
    // it receives.
    return Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideSignInPresenter(signInUseCase,
            signUpPromptFormatter, navigationController, socialButtonsViewModel));
  }
}
