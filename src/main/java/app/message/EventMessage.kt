package app.message

/** Posted after sign-in and sign-out (type 15): the user screens read their state again. */
typealias EventMessage = events.UserInfoRefresh
