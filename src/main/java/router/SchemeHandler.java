package router;

import app.router.RouteMatcher;

/**
 * Base of the handlers that app.router.UrlRouter picks by the link's scheme.
 */
public abstract class SchemeHandler implements RouteMatcher {
}
