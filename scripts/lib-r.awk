NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); V[k] = v; T[k] = $1; next }
{ k = $2 " " $3
  if (!(k in V) || (k in seen)) next
  seen[k] = 1
  if (!($2 in cls)) { cls[$2] = 1; order[++n] = $2 }
  decl = (T[k] == "int[]") ? "public static final int[] " $3 " = " V[k] ";" : "public static final int " $3 " = " V[k] ";"
  body[$2] = body[$2] "    " decl "\n" }
END { print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
  print "}" }
