package app.unauthorized;

import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Utility class for unauthorized views.
 */
public abstract class UnauthorizedViewUtils {

    // No-op.
    public static void handleUnauthorizedView(UnauthorizedView unauthorizedView) {
    }
}
