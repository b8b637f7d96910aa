<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Friends</title></head>
<body>
<p>message: <c:out value="${message}" /></p>
<p>friend: <c:out value="${friend}" /></p>
<p>follower: <c:out value="${follower}" /></p>
<p>users:</p>
<ul>
<c:forEach var="user" items="${users}">
	<li><c:out value="${user.username}" /></li>
</c:forEach>
</ul>
</body>
</html>
