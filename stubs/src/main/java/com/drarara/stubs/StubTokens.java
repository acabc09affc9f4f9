/*
 * Sign-in stand-in (the system's auth service cannot be had here): makes the JWT that the served
 * SpringBlade SecureUtil reads from the "Blade-Auth: bearer <token>" header, signed with the same
 * blade.token.sign-key.
 */
package com.drarara.stubs;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StubTokens {

	public static String create(String signKey, Long userId, String roleName, String tenantId, String account, String userName) {
		Map<String, Object> claims = new HashMap<>();
		claims.put("user_id", String.valueOf(userId));
		claims.put("role_name", roleName);
		claims.put("tenant_id", tenantId);
		claims.put("account", account);
		claims.put("user_name", userName);
		return Jwts.builder().setClaims(claims)
			.setExpiration(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L))
			.signWith(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8)))
			.compact();
	}
}
