package unnamed;

/**
 * The subject of a ranking request as its users query reads it (SwitchCallback kind 13): the
 * service that looks the ranked users up. Not the serializer Codec, whose first-commit name the
 * query cast it to.
 */
public final class UserQuerySubject {
    public UserQueryService service;
}
