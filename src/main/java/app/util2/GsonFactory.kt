package app.util2

import app.annotations.NameAlias
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object GsonFactory {
    /**
     * Each call builds a new default Gson.
     */
    val DEFAULT: () -> Gson = {
        GsonBuilder().setFieldNamingStrategy(NameAliasNaming).create()
    }

    /**
     * Field names on the wire come from NameAlias. Kotlin puts an annotation written on a
     * constructor property onto the constructor parameter, and one on a body property onto a
     * synthetic method, so those are read too.
     */
    private object NameAliasNaming : FieldNamingStrategy {
        override fun translateName(f: Field): String = alias(f)?.value ?: f.name

        override fun alternateNames(f: Field): List<String> = alias(f)?.alternate?.toList() ?: emptyList()

        private fun alias(f: Field): NameAlias? {
            f.getAnnotation(NameAlias::class.java)?.let { return it }
            // A property declared in a class body keeps it on a synthetic method.
            val cap = f.name.replaceFirstChar { it.uppercase() }
            for (m in f.declaringClass.declaredMethods) {
                if (m.name == "get$cap\$annotations" || m.name == "${f.name}\$annotations") {
                    m.getAnnotation(NameAlias::class.java)?.let { return it }
                }
            }
            val fields = f.declaringClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            val index = fields.indexOf(f)
            for (c in f.declaringClass.declaredConstructors) {
                val params = c.parameterAnnotations
                if (index >= params.size) continue
                if (params.none { p -> p.any { it is NameAlias } }) continue
                return params[index].filterIsInstance<NameAlias>().firstOrNull()
            }
            return null
        }
    }
}
